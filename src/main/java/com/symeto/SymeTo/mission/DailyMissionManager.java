/*
 * Tracks the daily mission tabs: missions fixes their unlock order, a day counter in the reward
 * preferences opens one more mission per counted day, and claims are kept as a joined string under
 * claimed-daily-rewards. advanceDailyMissionDay raises the counter at most once per local calendar
 * date. getDaysUntilUnlock compares a mission's 1-based position with that counter, and isReady
 * combines it with isClaimed to find an open reward among unclaimedMissions.
 */
package com.symeto.SymeTo.mission;

import com.symeto.SymeTo.Persistence.RewardPreference;
import com.symeto.SymeTo.Utils.TextFormatter;
import com.symeto.SymeTo.mission.dailymission.MissionTab;
import com.symeto.GameScreen;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;

public final class DailyMissionManager {
    public final GameScreen game;
    /**
     * Order matters: a mission's 1-based position here is the counter value at which it unlocks.
     */
    public final com.badlogic.gdx.utils.a_2<MissionTab> missions;
    /**
     * isReady scans only this list.
     */
    public final com.badlogic.gdx.utils.a_2<MissionTab> unclaimedMissions;

    public DailyMissionManager(GameScreen gameScreen) {
        this.game = gameScreen;
        this.missions = new com.badlogic.gdx.utils.a_2<>();
        this.unclaimedMissions = new com.badlogic.gdx.utils.a_2<>();
    }

    private int getCurrentDay() {
        return game.saveManager.rewards.getDailyMissionIncrementedTimes() ;
    }

    /** @return whether there's at least 1 unclaimed and unlocked reward */
    public final boolean isReady() {
        Iterator iterator = this.unclaimedMissions.j();
        while (iterator.hasNext()) {
            MissionTab mission = (MissionTab) iterator.next();
            if (!this.isClaimed(mission.key) && this.getDaysUntilUnlock(mission.key) == 0) {
                return true;
            }
        }

        return false;
    }

    /** mark a reward claimed */
    public final void markClaimed(String id) {
        RewardPreference pref = this.game.saveManager.rewards;
        // Appends to the list read back from preferences, then rewrites the whole joined string
        // and flushes it.
        com.badlogic.gdx.utils.a_2<String> donatedCharacters = pref.getClaimedDailyRewards();
        donatedCharacters.a(id);

        // store the claimed list as one string
        String donated = TextFormatter.joinStrings(donatedCharacters);
        pref.preferences.putString("claimed-daily-rewards", donated);
        pref.preferences.flush();
    }

    /** @return whether reward with the given ID is claimed */
    public final boolean isClaimed(String id) {
        return this.game.saveManager.rewards.isDailyRewardClaimed(id);
    }

    /** @return days until the reward with the given ID unlocks, 0 if unlocked or not listed */
    public final int getDaysUntilUnlock(String id) {
        // E.g. the third mission with a counter of 1 gives 3 - 1 = 2 days; at 3 or more it gives
        // 0. An id not in missions also gives 0, so it counts as unlocked.
        int n = this.getCurrentDay();
        int orderNumber = 1;

        Iterator iterator = this.missions.j();
        while (iterator.hasNext()) {
            MissionTab mission = (MissionTab) iterator.next();
            if (mission.key.equals(id)) {
                return Math.max(orderNumber - n, 0);
            }
            orderNumber++;
        }

        return 0;
    }

    public final void advanceDailyMissionDay() {
        // stop counting once the counter has passed the number of missions
        if(game.saveManager.rewards.getDailyMissionIncrementedTimes() > this.missions.b) return;
        // last day the counter was advanced

        String currentDay = game.saveManager.rewards.preferences.getString("daily-mission-day","2000-01-01");

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dp = new SimpleDateFormat("yyyy-MM-dd");
        String day = dp.format(calendar.getTime());
        // Any different date, earlier or later, adds exactly one, however many days have passed.
        if (day.compareTo(currentDay) != 0) {
            RewardPreference pref = this.game.saveManager.rewards;
            Integer times = pref.preferences.getInteger("daily-mission-incremented-times", 0);
            // Math.max keeps the stored count from going below zero.
            pref.preferences.putInteger("daily-mission-incremented-times", Math.max(++times,0));
            pref.preferences.flush();
            RewardPreference pref2 = this.game.saveManager.rewards;
            Calendar now = Calendar.getInstance();
            SimpleDateFormat dp2 = new SimpleDateFormat("yyyy-MM-dd");
            String date = dp2.format(now.getTime());
            // Storing today's date makes later calls on the same date change nothing.
            pref2.preferences.putString("daily-mission-day", date);
            pref2.preferences.flush();
        }

    }

}
