package com.evronex.holder;

/**
 * Final class with no members, so its instances carry no state.
 */
public final class EmptyPlaceholder {}
