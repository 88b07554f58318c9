// Working replacement of the chat SDK (in memory): an image message's content, its file.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {
    private final String fileName;

    public ImageMessageBody(File file) {
        fileName = file.getName();
    }

    public String getFileName() {
        return fileName;
    }
}
