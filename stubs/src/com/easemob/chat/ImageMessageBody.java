// Working replacement of the chat SDK (in memory): an image message's content, its file.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {
    private final File file;

    public ImageMessageBody(File file) {
        this.file = file;
    }

    public String getFileName() {
        return file.getName();
    }

    /** Sender and receiver share this device, so the picture is read from where it was sent. */
    public String getLocalUrl() {
        return file.getPath();
    }
}
