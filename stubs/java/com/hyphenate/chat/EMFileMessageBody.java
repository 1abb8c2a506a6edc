package com.hyphenate.chat;

import java.io.File;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK: content kept in a file on this device.
 */
public abstract class EMFileMessageBody extends EMMessageBody {

    private final File file;

    EMFileMessageBody(File file) {
        this.file = file;
    }

    public String getLocalUrl() {
        return file.getPath();
    }

    public String getFileName() {
        return file.getName();
    }
}
