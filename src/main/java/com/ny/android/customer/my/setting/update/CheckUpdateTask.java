/*
 * Checks the server for a newer app version on an AsyncTask and, if one is returned, shows a
 * dialog that downloads and installs the APK. doInBackground sends the current version code,
 * onPostExecute parses the reply into a VersionEntity and builds the dialog, and a click on the
 * progress bar starts a plain background thread that streams the file to savePath. That thread
 * reports percentages through publishProgress, which onProgressUpdate applies to the dialog's
 * progress bar, with -1 meaning failure. The isDownloading flag is shared between the UI thread
 * and the download thread so one download runs at a time.
 */
package com.ny.android.customer.my.setting.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.business.SFactory;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.HtmlUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.view.dialogfragment.PublicDialogFragment;
import com.view.progressbar.UpDateProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CheckUpdateTask extends AsyncTask<String, Integer, String> {
  private AppCompatActivity context;
  private VersionUpdateHolder holder;
  private boolean isShowProgress = false;
  /**
   * Fixed target for every download; the constructor clears it and getUriFromFile points the
   * installer at it.
   */
  private final String savePath = FileUtil.DOWNLOAD_PATH_SNK + "apk/snooker.apk";

  private PublicDialogFragment aboutLineUpDialog;

  /**
   * Volatile because the download thread clears it on failure while the UI thread reads and sets
   * it.
   */
  private volatile boolean isDownloading;

  /**
   * Removes any APK left at savePath before this task starts; isShowProgress controls the loading
   * dialog and the "latest version" toasts.
   */
  CheckUpdateTask(AppCompatActivity context, boolean isShowProgress) {
    this.context = context;
    this.isShowProgress = isShowProgress;
    File apkfile = FileUtil.createNewFile(savePath);
    if (apkfile != null && apkfile.exists()) {
      FileUtil.deleteFile(apkfile);
    }
  }

  @Override protected void onPreExecute() {
    if (isShowProgress) {
      DialogUtil.showLoadingDialog(context, false);
    }
  }

  /**
   * Runs on the UI thread with the raw server reply. An empty reply and a reply whose value is
   * null both mean no update, and the toast appears only for a user-started check, so background
   * checks stay silent.
   */
  @Override protected void onPostExecute(String result) {
    if (isShowProgress) {
      DialogUtil.dismissLoadingDialog();
    }
    try {
      if (NullUtil.isNotNull(result)) {

        // Parses the reply as a SingleResult wrapper and keeps only its value; a malformed reply
        // throws and is swallowed by the catch below.
        VersionEntity versionEntity = GsonUtil.from(result, new TypeToken<SingleResult<VersionEntity>>() {}).value;
        if (versionEntity != null) {
          showUpdate(versionEntity);
        } else if (isShowProgress) {
          SToast.showString(context, R.string.current_is_the_latest_version);
        }
      } else if (isShowProgress) {
        SToast.showString(context, R.string.current_is_the_latest_version);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The execute arguments are ignored; the current version code is sent as a string, and the
   * service's reply, possibly null, goes to onPostExecute.
   */
  @Override protected String doInBackground(String... urls) {
    return SFactory.getUpdateService()
      .checkUpdate(String.valueOf(VersionUtil.getVersionCode(context)));
  }

  /**
   * Runs on the UI thread. The value is a percentage from 0 to 100, or -1 after a failed download;
   * it is dropped unless the dialog is still showing and its views are bound.
   */
  @Override protected void onProgressUpdate(Integer... values) {
    super.onProgressUpdate(values);
    int count = values[0];
    if (count < 0) {
      if (aboutLineUpDialog != null &&
        aboutLineUpDialog.getDialog() != null &&
        aboutLineUpDialog.getDialog().isShowing() &&
        holder != null) {
        SToast.showString(context, R.string.update_dialog_downloading_failure_hint);
        // isDownloading was already cleared by the download thread, so the next click on the bar
        // can start a new thread.
        holder.versionUpdate.setLoadAgainClick();
      }
    } else {
      if (aboutLineUpDialog != null &&
        aboutLineUpDialog.getDialog() != null &&
        aboutLineUpDialog.getDialog().isShowing() &&
        holder != null) {
        holder.versionUpdate.setProgressText(count);
      }
    }
  }

  private void showUpdate(VersionEntity versionEntity) {
    boolean isCompel = versionEntity.compel;
    String msg = versionEntity.description;
    versionUpdateDialog(isCompel, msg, versionEntity.url);
  }

  /**
   * The toast appears on every click, but the flag check means clicks during a running download
   * start no second thread.
   */
  private void startDownloadService(final String apkUrl) {
    SToast.showString(context, R.string.update_dialog_downloading_hint);
    if (! isDownloading) {
      isDownloading = true;
      new Thread(() -> {

        InputStream is = null;
        FileOutputStream fos = null;
        try {

          publishProgress(0);

          URL url = new URL(apkUrl);
          HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
          urlConnection.setConnectTimeout(60 * 1000);
          urlConnection.setReadTimeout(60 * 1000);
          urlConnection.setRequestMethod("GET");
          urlConnection.setDoOutput(false);
          urlConnection.setRequestProperty("Connection", "Keep-Alive");
          urlConnection.setRequestProperty("Charset", "UTF-8");
          // Asks for an uncompressed body so getContentLength matches the bytes read and the
          // percentage is right.
          urlConnection.setRequestProperty("Accept-Encoding", "identity");

          urlConnection.connect();
          // -1 when the server sends no length; then no percentages are published inside the loop.
          final int length = urlConnection.getContentLength();

          is = urlConnection.getInputStream();

          File apkOutFile = FileUtil.createNewFile(savePath);
          assert apkOutFile != null;
          fos = new FileOutputStream(apkOutFile);
          int count = 0;
          byte[] buf = new byte[1024 * 10];
          int numread = 0;
          while ((numread = is.read(buf)) != - 1) {
            count += numread;
            fos.write(buf, 0, numread);
            if (length > 0) {
              // Example: 5120 of 10240 bytes gives 0.5 * 100 = 50.
              publishProgress((int) (((double) count / length) * 100));
            }
          }
          // With an unknown length the bar jumps straight to 100 once the stream ends.
          if (length <= 0) {
            publishProgress(100);
          }
        } catch (IOException e) {
          e.printStackTrace();

          // Cleared before -1 is published so a retry click can start again; after a successful
          // download only the progress-end listener clears it.
          isDownloading = false;

          publishProgress(- 1);
        } finally {
          if (fos != null) {
            try {
              fos.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      }).start();
    }
  }

  /**
   * Builds the update dialog. isVisiableClose carries VersionEntity.compel: when true the close
   * icon is hidden and the dialog can be dismissed neither by back nor by touching outside.
   */
  private void versionUpdateDialog(final boolean isVisiableClose, String dec, final String url) {
    aboutLineUpDialog = PublicDialogFragment.newInstance(context.getSupportFragmentManager());
    aboutLineUpDialog.updataConfig(0.8f, 1, - 1, - 1);
    aboutLineUpDialog.setLayoutRes(R.layout.dialog_version_update)
      .setViewListener(viewHolder -> {
        int screenHeight = ScreenUtil.getScreenHeight(context);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        holder = new VersionUpdateHolder(viewHolder);
        // Sizes come from the screen: on 1080x1920 the inner card is (int)794.88 = 794 by
        // (int)1063.68 = 1063 px, and the outer frame is 8dp larger in each direction.
        LinearLayout.LayoutParams outLayoutParams =
          new LinearLayout.LayoutParams((int) (screenWidth * 0.736) + DipUtil.dip2px(context, 8),
            (int) (screenHeight * 0.554) + DipUtil.dip2px(context, 8));
        holder.versionOutBg.setLayoutParams(outLayoutParams);

        RelativeLayout.LayoutParams innerLayoutParams =
          new RelativeLayout.LayoutParams((int) (screenWidth * 0.736),
            (int) (screenHeight * 0.554));
        innerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holder.versionBg.setLayoutParams(innerLayoutParams);

        RelativeLayout.LayoutParams closeParams =
          new RelativeLayout.LayoutParams(DipUtil.dip2px(context, 23),
            DipUtil.dip2px(context, 23));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        holder.versionClose.setLayoutParams(closeParams);
        holder.versionClose.setOnClickListener(view -> aboutLineUpDialog.dismiss());

        if (isVisiableClose) {
          holder.versionClose.setVisibility(View.GONE);
          aboutLineUpDialog.setCancelable(false);
        } else {
          holder.versionClose.setVisibility(View.VISIBLE);
          aboutLineUpDialog.setCancelable(true);
        }
        // Card width minus 40dp for the 20dp side margins, and 0.378 of the card height (402 px on
        // a 1920 px screen), pushed down by a top margin of the same size.
        RelativeLayout.LayoutParams decParams =
          new RelativeLayout.LayoutParams((int) (screenWidth * 0.736) -
            DipUtil.dip2px(context, 40),
            (int) (screenHeight * 0.554 * 0.378));
        decParams.setMargins(DipUtil.dip2px(context, 20),
          (int) (screenHeight * 0.554 * 0.378), DipUtil.dip2px(context, 20), 0);
        holder.versionDec.setLayoutParams(decParams);
        // Lets long release notes scroll inside the fixed-height box.
        holder.versionDec.setMovementMethod(ScrollingMovementMethod.getInstance());
        holder.versionDec.setText(HtmlUtil.getTextFromHtml(dec));

        RelativeLayout.LayoutParams updateParams =
          (RelativeLayout.LayoutParams) holder.versionUpdate.getLayoutParams();
        updateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        updateParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        updateParams.setMargins(0, 0, 0, DipUtil.dip2px(context, 25));
        holder.versionUpdate.setLayoutParams(updateParams);
        // When the bar reports the end of progress, the flag is cleared and the saved APK is
        // handed to the installer.
        holder.versionUpdate.setOnProgressEndListener(() -> {
          isDownloading = false;
          installApk(context, getUriFromFile(context, savePath));
        });
        holder.versionUpdate.setOnProgressClickListener(() -> startDownloadService(url));

      })
      .setCancelOutside(! isVisiableClose)
      .setTag("aboutLineUpDialog")
      .show();
  }

  /**
   * Calls FileUtil.createNewFile on the path, then builds the URI: API 24 and up need a
   * FileProvider content URI whose authority, package name plus ".fileProvider", must match the
   * app's declared provider; older versions use a plain file URI.
   */
  public static Uri getUriFromFile(Context context, String filePath) {
    FileUtil.createNewFile(filePath);
    if (Build.VERSION.SDK_INT >= 24) {
      return FileProvider.getUriForFile(context,
        context.getPackageName() + ".fileProvider", new File(filePath));
    } else {
      return Uri.fromFile(new File(filePath));
    }
  }

  @SuppressLint("WrongConstant")
  public static void installApk(Context context, Uri apkUri) {
    // The read grant lets the package installer open the content URI, and NEW_TASK allows starting
    // from a non-activity context.
    if (Build.VERSION.SDK_INT >= 24) {
      Intent install = new Intent(Intent.ACTION_VIEW);
      install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      install.setDataAndType(apkUri, "application/vnd.android.package-archive");
      context.startActivity(install);
    } else {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
      context.startActivity(intent);
    }
  }

  /**
   * Holds the dialog's views; the annotated fields are filled by
   * CheckUpdateTask$VersionUpdateHolder_ViewBinding and set to null by its unbind.
   */
  class VersionUpdateHolder extends ViewHolder {
    @BindView(R.id.version_dec) TextView versionDec;

    @BindView(R.id.version_update) UpDateProgressBar versionUpdate;

    @BindView(R.id.version_bg) RelativeLayout versionBg;

    @BindView(R.id.version_out_bg) RelativeLayout versionOutBg;

    @BindView(R.id.version_close) ImageView versionClose;

    public VersionUpdateHolder(View view) {
      super(view);
    }
  }
}
