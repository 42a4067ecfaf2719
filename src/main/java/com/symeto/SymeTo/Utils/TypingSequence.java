/*
 * Types a block of text line by line. startTyping splits the text into paused TypingLabels stacked
 * in container and starts the first; each label's end event resumes the next, and the last one
 * runs onFinished. Every typed character also asks charListener to play. skin is read while the
 * labels are built, so it must be set before startTyping. onFinished and charListener are read
 * only when events fire, so they can be set afterwards.
 */
package com.symeto.SymeTo.Utils;

import com.symeto.GameScreen;
import com.rafaskoberg.gdx.typinglabel.TypingAdapter;
import com.rafaskoberg.gdx.typinglabel.TypingLabel;

import java.util.Iterator;

public final class TypingSequence {
    com.badlogic.gdx.utils.a_2<TypingLabel> labels = new com.badlogic.gdx.utils.a_2<>();
    public Runnable onFinished;
    public com.symeto.SymeTo.ui.LayoutTable container;
    public com.badlogic.gdx.h.a.b.h.a_2 skin = null;
    public SoundPlayer charListener;

    public TypingSequence(GameScreen screen) {
        this.container = new com.symeto.SymeTo.ui.LayoutTable(screen);
    }

    public final void startTyping(final String text, String separator) {
        final TypingSequence self = this;
        String[] split = text.split(separator);
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            TypingLabel l = new TypingLabel(s, self.skin);
            // Paused on creation so that nothing types until the chain reaches it; only
            // labels.a(0) is resumed right after the loop.
            l.pause();
            labels.a(l);
            self.container.c(l);
            self.container.o();
        }
        labels.a(0).resume();
        // Each label resumes the next one once it has finished typing
        for (int i = 0; i < labels.b; i++) {
            final int index = i;
            labels.a(i).setTypingListener(new TypingAdapter() {
                @Override
                public final void end() {
                    // The bound is read when the event fires, so it uses labels.b as it stands
                    // then.
                    if (index < self.labels.b - 1) {
                        self.labels.a(index + 1).resume();
                    } else if (self.onFinished != null) {
                        self.onFinished.run();
                    }
                }

                @Override
                public final void onChar(Character c) {
                    if (self.charListener != null) {
                        self.charListener.playIfReady(true);
                    }
                }
            });
        }
        Iterator<TypingLabel> it2 = labels.j();
        while (it2.hasNext()) {
            TypingLabel next = it2.next();
            next.parseTokens();
            next.b_();
        }
        self.container.b_();
    }
}
