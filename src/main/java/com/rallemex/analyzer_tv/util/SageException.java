/*
 * Exception that carries its own message text, an integer code and a separate original-error
 * string, each read through a getter; the message is kept in the error field and read with
 * getError().
 */
package com.rallemex.analyzer_tv.util;

public class SageException extends Exception {
  private String error;
  private int error_code;

  /**
   * Until this is called the code stays at 0.
   */
  public void setError_code(int error_code) {
    this.error_code = error_code;
  }
  public String getError() {
    return error;
  }
  public int getError_code() {
    return error_code;
  }


  private String oriError;
  public void setOriError(String oriError) {
    this.oriError = oriError;
  }
  public String getOriError() {
    return oriError;
  }


  public SageException(String detailMessage, Throwable throwable) {
    error = detailMessage;
  }

  public SageException(String detailMessage) {
    error = detailMessage;
  }

  public SageException() {
  }

}
