/*
 * Reads replay files, parses each through replayPool.fromJson into a ReplayCodedInstance, wraps it
 * in a Replay and records it in replayEntries.
 */
package com.symeto.SymeTo.assets;

import com.symeto.SymeTo.Replay.Replay;
import com.symeto.SymeTo.Replay.ReplayCodedInstance;

public final class ReplayLoader {
    private Replay meteorReplay;
    private Replay currentReplay;

    private com.badlogic.gdx.utils.r replayPool = new com.badlogic.gdx.utils.r();
    public com.badlogic.gdx.utils.a_2<ReplayEntry> replayEntries = new com.badlogic.gdx.utils.a_2();

    static public final class ReplayEntry{
        public Replay replay;
        public int durationMillis;
    }

    public final void loadReplays(){
        // currentReplay is assigned twice and ends on pinkCyan, so the forest replay stays
        // reachable only through replayEntries; each call appends three more entries.
        meteorReplay = loadReplay("replays/meteor.replay");
        currentReplay = loadReplay("replays/forest.replay");

        currentReplay = loadReplay("replays/pinkCyan.replay");
    }

    private Replay loadReplay(String fileDestination){
        String contents = com.badlogic.gdx.i.e.b(fileDestination).m();

        ReplayCodedInstance code = replayPool.fromJson(ReplayCodedInstance.class, contents);
        Replay replay = new Replay(code, 0);
        ReplayEntry entry = new ReplayEntry();
        entry.replay = replay;
        // Every entry gets 1500, whatever the file holds.
        entry.durationMillis = 1500;
        replayEntries.a(entry);

        return replay;
    }
}
