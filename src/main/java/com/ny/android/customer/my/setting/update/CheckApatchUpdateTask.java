/*
 * Checks for a newer hot-fix patch, downloads it and hands the file to Tinker. doInBackground
 * sends the stored patch code to the update service, onPostExecute parses the JSON reply and
 * starts a download thread, and onProgressUpdate, on reaching 100, saves that reply as the last
 * patch and installs the downloaded file. The fields carry state between these steps in that
 * order.
 */
package com.ny.android.customer.my.setting.update;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CheckApatchUpdateTask extends AsyncTask<String,Integer, String> {
	private Context context;
	/**
	 * Starts as the folder and is replaced by the full file path in onPostExecute, which the
	 * download and install steps then use.
	 */
	private String savePath = FileUtil.DOWNLOAD_PATH_SNK+"apk/";
	private boolean isDownloading = false;
	private String pendingPatchVersion;


    public CheckApatchUpdateTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(String result){
    	try {
	    	if(NullUtil.isNotNull(result)) {
				// Saved before parsing so it can be persisted once the download completes; it is
				// not written to preferences here.
				pendingPatchVersion = result;
				SingleResult<ApatchEntity> r = GsonUtil.from(result, new TypeToken<SingleResult<ApatchEntity>>(){});
				ApatchEntity v = r.value;
				if(v!=null) {
					String patchPath = savePath + v.fileName;
					// Canonical paths resolve segments like .. in fileName; a name that lands
					// outside the folder, such as ../x, skips the download.
					if (isInsideFolder(new File(savePath), new File(patchPath))) {
						savePath = patchPath;
						startDownloadService(v.url);
					}
				}
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    @Override
    protected String doInBackground(String... params) {
		String lastPatchVersion = SharedPreferenceUtil.get(context,"last_patch_vision","");
		ApatchEntity v = null;
		if(NullUtil.isNotNull(lastPatchVersion)) {
			SingleResult<ApatchEntity> r = GsonUtil.from(lastPatchVersion, new TypeToken<SingleResult<ApatchEntity>>(){});
			v = r.value;
		}
		// With no stored reply the fresh entity's patchCode is 0, the int default.
		if(v==null) v = new ApatchEntity();
    	return SFactory.getUpdateService().checkPatchUpdate(v.patchCode,context);
    }

    @Override  
    protected void onProgressUpdate(Integer... values) {
    	super.onProgressUpdate(values);
    	// Values below 100, including -1 on failure, are ignored here.
    	if(values[0]>=100) {
			if (pendingPatchVersion != null) {
				SharedPreferenceUtil.set(context,"last_patch_vision",pendingPatchVersion);
			}
			TinkerInstaller.onReceiveUpgradePatch(context.getApplicationContext(),savePath);
    	}
    }

	private static boolean isInsideFolder(File base, File target) throws IOException {
		// The trailing separator stops a sibling folder whose name starts the same, such as apk2,
		// from matching.
		String basePath = base.getCanonicalPath() + File.separator;
		return target.getCanonicalPath().startsWith(basePath);
	}

	private void startDownloadService(final String apkUrl) {
		if (!isDownloading) {
			//使用新线程下载文件
			new Thread(() -> {
				InputStream input = null;
				FileOutputStream output = null;
				try {

					isDownloading = true;
					// publishProgress may be called from this plain thread; the updates still
					// arrive in onProgressUpdate.
					publishProgress(0);

					// 使用URL和HttpURLConnection
					URL url = new URL(apkUrl);
					HttpURLConnection con = (HttpURLConnection) url.openConnection();
					con.setConnectTimeout(60 * 1000);//超时时间
					con.setReadTimeout(60 * 1000);//超时时间
					con.setRequestMethod("GET");//请求方式
					con.setDoOutput(false);
					con.setRequestProperty("Connection", "Keep-Alive");

					con.setRequestProperty("Charset", "UTF-8");
					con.setRequestProperty("Accept-Encoding", "identity");

					con.connect();
					int contentLength = con.getContentLength();

					int count = 0;
					input = con.getInputStream();
					File file = FileUtil.createNewFile(savePath);
					assert file != null;
					output = new FileOutputStream(file);
					byte[] buffer = new byte[10240];
					int readLength = -1;
					while ((readLength = input.read(buffer)) != -1) {
						count += readLength;
						output.write(buffer, 0, readLength);
						// The loop never reports 100 itself: with 5120 of 10240 bytes read it
						// reports 50, and the last chunk, where count equals contentLength,
						// reports nothing.
						if (contentLength > 0 && count < contentLength) {
							publishProgress((int) (((double) count / (double) contentLength) * 100));
						}
					}
					// An unknown length, reported as -1, counts as complete when the stream ends,
					// as does an exact byte match.
					if (contentLength < 0 || count == contentLength) {
						publishProgress(100);
					}
				} catch (IOException e) {
					e.printStackTrace();
					isDownloading = false;
					//下载失败
					publishProgress(-1);

				} finally {
					if (output != null) try {
						output.close();
					} catch (IOException e) {

						e.printStackTrace();
					}
					if (input != null) try {
						input.close();
					} catch (IOException e) {

						e.printStackTrace();
					}
				}

			}).start();
		}
	}
}
