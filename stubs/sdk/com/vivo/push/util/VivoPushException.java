// Stand-in for vivo push (not available here): the checked exception of initialize/checkManifest.
package com.vivo.push.util;

public class VivoPushException extends Exception {
}
