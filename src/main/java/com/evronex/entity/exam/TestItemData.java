/*
 * Per-question state in a test: the item tested, its position in the word list, whether the user
 * spelled it and what they typed, and the style values for the English and Chinese sides.
 * OnDataChangedListener defines SPELL_ codes and a callback that passes a view with the two style
 * values.
 */
package com.evronex.entity.exam;

import android.view.View;

import java.io.Serializable;

public class TestItemData implements Serializable {
    
    // 单词的对象
    public Recitable word = new Word();

    // 单词在单词集合中的位置
    public int index = -1;
    
    // 如果用户拼写过单词，则此字段为 true
    public boolean hasSpell = false;

    // 存放用户拼写的单词的字符串
    public String spell = "";
    
    // 英文方面的样式
    public int englishLook = 2;     

    // 中文方面的样式
    public int chineseLook = 2;
    
    /**
     * The Word and -1 set in the field declarations are replaced here, so word holds whatever is
     * passed in, null included.
     */
    public TestItemData(Recitable word, int index){
        this.word = word;
        this.index = index;
    }

    public interface OnDataChangedListener {

        public static final int SPELL_NONE 	= 0;
        public static final int SPELL_CORRECT = 1;
        public static final int SPELL_WRONG 	= 2;
        public static final int SPELL_PART 	= 3;

        abstract void onDataChange(View view,int englishLook,int chineseLook);
    }

}
