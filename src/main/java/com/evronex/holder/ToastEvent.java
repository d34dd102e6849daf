package com.evronex.holder;

/**
 * Event that MainActivity answers with a toast.
 * Final class with no members, so its instances carry no state.
 */
public final class ToastEvent {}
