// Stands in for the cloud SDK's class cn.bmob.v3.BmobInstallation.
package cn.bmob.v3;

/**
 * Stands in for the cloud SDK's BmobInstallation: a row of the table _Installation that records an
 * install of the app.
 */
public class BmobInstallation extends BmobObject {
}
