package com.evronex.holder;

/**
 * Posted when a page starts loading: BaseFragment then shows the loading dialog.
 * Declares no fields or methods and, being final, cannot be subclassed.
 */
public final class LoadStartEvent {}
