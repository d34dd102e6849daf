package com.evronex.entity.exam;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import java.io.Serializable;

/**
 * 词典类型
 */
public class Dic extends BmobObject implements Serializable {

    private static final long serialVersionUID = 2766538590159024327L;

    private String name; // 词典名称
    private String type; // 词典类型
    private BmobFile dicFile; // 词典文件
    private int count; // 单词数量

    /**
     * 词典存储在本地时使用的名字
     */
    private String dicName;

    /**
     * 构造函数 ： 名称、类型、存储在本地的名称
     */
    public Dic(String name, String type, String dicName) {
        // count stays 0 and dicFile stays null until set. dicName names the local copy and plays
        // no part in equals or hashCode.
        super();
        this.name = name;
        this.type = type;
        this.dicName = dicName;
    }

    /**
     * 重写对象判断方式
     */
    @Override
    public boolean equals(Object obj) {
        // Two dictionaries are equal when name and type both match, with null matching null.
        // dicName, count and dicFile are ignored.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Dic other = (Dic) obj;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;

        if (type == null) {
            if (other.type != null)
                return false;
        } else if (!type.equals(other.type))
            return false;

        return true;
    }

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @return the dicFile
     */
    public BmobFile getDicFile() {
        return dicFile;
    }

    /**
     * @return the dicName
     */
    public String getDicName() {
        return dicName;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * 重写哈希值
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals, with 0 for null, so equal dictionaries hash alike. For
        // example, null name and type give 31 * (31 * 1 + 0) + 0 = 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    /**
     * @param count the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * @param dicFile the dicFile to set
     */
    public void setDicFile(BmobFile dicFile) {
        this.dicFile = dicFile;
    }

    /**
     * @param dicName the dicName to set
     */
    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

}
