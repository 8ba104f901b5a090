/*
 * Marker interface with no members, implemented by request DTOs here.
 */
package cn.norvilix.fintech.tango.sdk.client.dto;

public interface BaseReqI {
}
