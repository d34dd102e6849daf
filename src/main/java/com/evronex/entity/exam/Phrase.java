/*
 * Phrase entry for recitation that holds English text, its Chinese meaning and a dictionary name,
 * all set once in the constructor with no setters. getType always returns TYPE_PHRASE so callers
 * can tell phrases from words.
 */
package com.evronex.entity.exam;

public class Phrase implements Recitable {

    private String english;
    private String chinese;
    private String dic;

    public Phrase(String english, String chinese, String dic) {
        super();
        this.english = english;
        this.chinese = chinese;
        this.dic = dic;
    }

    @Override
    public String getChinese() {
        return chinese;
    }

    @Override
    public String getDic() {
        return dic;
    }

    @Override
    public String getEnglish() {
        return english;
    }

    @Override
    public int getType() {
        return Recitable.TYPE_PHRASE;
    }
    
    

}
