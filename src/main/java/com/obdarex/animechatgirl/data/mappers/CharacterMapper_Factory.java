/*
 * Supplies new CharacterMapper objects through a no-argument constructor, while create() hands out
 * one shared factory held in a lazily loaded nested holder class.
 */
package com.obdarex.animechatgirl.data.mappers;

import dagger.internal.Factory;

public final class CharacterMapper_Factory implements Factory<CharacterMapper> {
  @Override
  public CharacterMapper get() {
    return newInstance();
  }

  public static CharacterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CharacterMapper newInstance() {
    return new CharacterMapper();
  }

  private static final class InstanceHolder {
    private static final CharacterMapper_Factory INSTANCE = new CharacterMapper_Factory();
  }
}
