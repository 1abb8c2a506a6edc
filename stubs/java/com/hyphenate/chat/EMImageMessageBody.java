package com.hyphenate.chat;

import java.io.File;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK: an image message's file.
 */
public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
    }
}
