package com.igexin.sdk.message;

/**
 * Stand-in for the Getui SDK command result message; no commands are sent here, so none is made.
 */
public class GTCmdMessage {
}
