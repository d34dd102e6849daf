/*
 * Every @Event method is wired as a click listener here, whereas xUtils sets the listener type the
 * annotation names, such as long clicks or item clicks.
 */
package org.xutils;

import android.view.View;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for xUtils 3's view injector (x.view()): fills the @ViewInject fields of a handler with
 * the views of a layout and wires its @Event methods as those views' click listeners.
 */
public final class ViewInjector {

    static final ViewInjector INSTANCE = new ViewInjector();

    private ViewInjector() {
    }

    public void inject(final Object handler, View view) {
        for (Class<?> type = handler.getClass(); type != null
                && !type.getName().startsWith("android.") && !type.getName().startsWith("java.");
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null) {
                    continue;
                }
                View found = view.findViewById(viewInject.value());
                if (found != null) {
                    try {
                        field.setAccessible(true);
                        field.set(handler, found);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            for (final Method method : type.getDeclaredMethods()) {
                Event event = method.getAnnotation(Event.class);
                if (event == null) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : event.value()) {
                    View found = view.findViewById(id);
                    if (found == null) {
                        continue;
                    }
                    found.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                method.invoke(handler, v);
                            } catch (IllegalAccessException e) {
                                throw new RuntimeException(e);
                            } catch (InvocationTargetException e) {
                                Throwable cause = e.getCause();
                                if (cause instanceof RuntimeException) {
                                    throw (RuntimeException) cause;
                                }
                                throw new RuntimeException(cause);
                            }
                        }
                    });
                }
            }
        }
    }
}
