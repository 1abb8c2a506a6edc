package com.hyphenate.chat;

import java.io.File;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK: a file message's file.
 */
public class EMNormalFileMessageBody extends EMFileMessageBody {

    public EMNormalFileMessageBody(File file) {
        super(file);
    }
}
