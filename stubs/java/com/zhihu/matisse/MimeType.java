package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** Part of the Matisse stand-in: the image types the picker lists, by their MediaStore mime type. */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    public final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
