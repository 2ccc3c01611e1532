// Stand-in for the IM UI kit's EaseMessageTypeSetManager (com.hyphenate.easeui.manager), which needs the whole IM
// SDK: the message delegates that draw the chat's rows. A message is drawn by the first added delegate that takes
// it, else by the default one.
package com.hyphenate.easeui.manager;

import com.hyphenate.easeui.adapter.EaseAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageTypeSetManager {

    private static final EaseMessageTypeSetManager INSTANCE = new EaseMessageTypeSetManager();

    private final List<Class<? extends EaseAdapterDelegate<?, ?>>> types = new ArrayList<>();
    private Class<? extends EaseAdapterDelegate<?, ?>> defaultType;

    public static EaseMessageTypeSetManager getInstance() {
        return INSTANCE;
    }

    public synchronized EaseMessageTypeSetManager addMessageType(Class<? extends EaseAdapterDelegate<?, ?>> type) {
        if (!types.contains(type)) {
            types.add(type);
        }
        return this;
    }

    public synchronized EaseMessageTypeSetManager setDefaultMessageType(Class<? extends EaseAdapterDelegate<?, ?>> type) {
        defaultType = type;
        return this;
    }

    /** New instances of the added delegates, the default one last. */
    public synchronized List<EaseAdapterDelegate<?, ?>> createDelegates() {
        List<EaseAdapterDelegate<?, ?>> delegates = new ArrayList<>();
        List<Class<? extends EaseAdapterDelegate<?, ?>>> all = new ArrayList<>(types);
        if (defaultType != null) {
            all.add(defaultType);
        }
        for (Class<? extends EaseAdapterDelegate<?, ?>> type : all) {
            try {
                delegates.add(type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return delegates;
    }
}
