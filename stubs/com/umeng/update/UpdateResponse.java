/*
 * Stand-in for the Umeng update SDK's UpdateResponse (details of a newer version). The stand-in
 * update check never finds one, so it makes none.
 */
package com.umeng.update;

public class UpdateResponse {
}
