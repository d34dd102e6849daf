// Stands in for the cloud SDK's class cn.bmob.v3.datatype.BatchResult.
package cn.bmob.v3.datatype;

/**
 * Stands in for the cloud SDK's BatchResult: one per operation of a batch that the store carried
 * out; the callers read nothing from it.
 */
public class BatchResult {
}
