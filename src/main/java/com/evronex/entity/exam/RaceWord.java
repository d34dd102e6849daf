/*
 * Word entry for races, created empty or from one pipe-separated line holding English and Chinese,
 * optionally preceded by a user name. equals and hashCode compare only english and chinese, so
 * entries that differ only in user or dic are equal and collapse in a HashSet.
 */
package com.evronex.entity.exam;

public class RaceWord implements Recitable {

    private String dic;
    private String user;

    private String english;
    private String chinese;

    public RaceWord(){

    }
    public RaceWord(String usertotal) {

        // split takes a regex, so the pipe is escaped. For example, "u1|apple|苹果" gives three
        // parts: user u1, english apple and chinese 苹果.
        String split[] = usertotal.split("\\|");

        // A line with no pipe yields one part and matches neither branch, leaving english and
        // chinese null. split drops trailing empty parts, so "apple|" also yields one part.
        if (split.length == 2) {
            // english | chinese
            this.english = split[0];
            this.chinese = split[1];
        }
        // With more than three parts, any part after the third is ignored.
        if (split.length > 2) {
            // username | english | chinese
            this.user = split[0];
            this.english = split[1];
            this.chinese = split[2];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RaceWord other = (RaceWord) obj;
        if (chinese == null) {
            if (other.chinese != null)
                return false;
        } else if (!chinese.equals(other.chinese))
            return false;
        if (english == null) {
            if (other.english != null)
                return false;
        } else if (!english.equals(other.english))
            return false;
        return true;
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
        return TYPE_RACEWORD;
    }

    public String getUser() {
        return user;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((chinese == null) ? 0 : chinese.hashCode());
        result = prime * result + ((english == null) ? 0 : english.hashCode());
        return result;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Writes the two-part form without the user, so new RaceWord(w.toString()) restores
        // english and chinese but not user.
        return english + "|" + chinese;
    }

}
