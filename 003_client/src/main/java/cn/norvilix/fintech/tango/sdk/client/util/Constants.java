/*
 * Charset name and path separator shared by the HTTP and path code.
 */
package cn.norvilix.fintech.tango.sdk.client.util;

public interface Constants {

    String UTF8 = "UTF-8";
    String SP = "/";



}
