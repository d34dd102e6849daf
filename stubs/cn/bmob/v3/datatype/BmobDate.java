// Stands in for the cloud SDK's class cn.bmob.v3.datatype.BmobDate.
package cn.bmob.v3.datatype;

import java.io.Serializable;

/**
 * Stands in for the cloud SDK's BmobDate, a date column's type; the callers only name the type.
 */
public class BmobDate implements Serializable {
}
