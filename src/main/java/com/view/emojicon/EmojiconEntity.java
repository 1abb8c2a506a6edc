/*
 * Emoticon cell: drawable id plus text code; ExpressionView uses id -1 for delete, 0 for blank.
 */
package com.view.emojicon;

public class EmojiconEntity {
    public EmojiconEntity() {
    }

    public EmojiconEntity(int drableId, String code){
        this.drableId = drableId;
        this.code = code;
    }
    public int drableId;
    public String code;
}
