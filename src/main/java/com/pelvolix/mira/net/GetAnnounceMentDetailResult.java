/*
 * A single shared, stateless rx Func1: call casts its input to VersionInfo and returns
 * HttpRepository.getAnnounceMentDetailResult of it, so any other input type throws
 * ClassCastException.
 */
package com.pelvolix.mira.net;

import com.pelvolix.mira.model.VersionInfo;

import rx.functions.Func1;

final class GetAnnounceMentDetailResult implements Func1 {
  private static final GetAnnounceMentDetailResult instance = new GetAnnounceMentDetailResult();

  private GetAnnounceMentDetailResult() {}

  public static Func1 create() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return HttpRepository.getAnnounceMentDetailResult((VersionInfo) o);
  }
}
