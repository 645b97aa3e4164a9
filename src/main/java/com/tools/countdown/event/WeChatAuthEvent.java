package com.tools.countdown.event;

/**
 * Result of a WeChat request: type 1 is a login (code is the auth code, empty when it failed),
 * type 3 a payment (errCode 0 is paid).
 */
public class WeChatAuthEvent {
  private final int type;
  private final String code;
  private final int errCode;

  public WeChatAuthEvent(int type, String code, int errCode) {
    this.type = type;
    this.code = code == null ? "" : code;
    this.errCode = errCode;
  }

  public int getType() {
    return type;
  }

  public String getCode() {
    return code;
  }

  public int getErrCode() {
    return errCode;
  }
}
