/*
 * create() returns the same factory instance each time, which the JVM builds when InstanceHolder
 * is first loaded; get() and newInstance() each build a fresh MessageMapper.
 */
package com.obdarex.animechatgirl.data.mappers;

import dagger.internal.Factory;

public final class MessageMapper_Factory implements Factory<MessageMapper> {
  @Override
  public MessageMapper get() {
    return newInstance();
  }

  public static MessageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageMapper newInstance() {
    return new MessageMapper();
  }

  private static final class InstanceHolder {
    private static final MessageMapper_Factory INSTANCE = new MessageMapper_Factory();
  }
}
