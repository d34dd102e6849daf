/*
 * Shared contract for items a learner can recite, such as words, phrases and race words. Each item
 * gives its English text, Chinese meaning, dictionary name and one of the TYPE_ codes.
 */
package com.evronex.entity.exam;

import java.io.Serializable;

/**
 * 可被记忆的接口
 * <p>
 * 可以被记忆的对象：单词、词组、
 */
public interface Recitable extends Serializable{
    
    /**
     * 描述单词和词组的类
     */
    public static int TYPE_WORD = 1;
    public static int TYPE_PHRASE = 2;
    public static int TYPE_RACEWORD = 3;
    
    public static String DIC_RACE = "race";
    
    //单词和单词所属的词典

    public String getEnglish();

    public String getChinese();

    public String getDic();
    
    public int getType();
    

}
