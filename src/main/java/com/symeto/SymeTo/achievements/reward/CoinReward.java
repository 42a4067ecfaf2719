/*
 * A reward view for a score amount: the constructor picks one tier of rank images by the score,
 * and buildHeader and buildDetail lay out tables from that tier's ribbon and frame.
 */
package com.symeto.SymeTo.achievements.reward;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.utils.ah;
import com.symeto.SymeTo.achievement.view.AchievementView;
import com.symeto.SymeTo.ui.ComparisonRow;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameScreen;

public final class CoinReward extends AchievementView
{
    private GameScreen game;
    public int score;
    public o badge;
    private o ribbon;
    private o frame;

    public CoinReward(GameScreen game, int score)
    {
        this.game = game;
        this.score = score;
        // Tier bounds are inclusive: 50000 takes the low images, 50001 to 100000 the mid ones, and
        // anything above that the high ones; a score of zero or below also falls in the low tier.
        if(score <= 50000)
        {
            this.badge = game.loader.resources.rankImages.lowBadge;
            this.ribbon = game.loader.resources.rankImages.lowRibbon;
            this.frame = game.loader.resources.rankImages.lowFrame;
        }
        else if(score <= 100000)
        {
            this.badge = game.loader.resources.rankImages.midBadge;
            this.ribbon = game.loader.resources.rankImages.midRibbon;
            this.frame = game.loader.resources.rankImages.midFrame;
        }
        else
        {
            this.badge = game.loader.resources.rankImages.highBadge;
            this.ribbon = game.loader.resources.rankImages.highRibbon;
            this.frame = game.loader.resources.rankImages.highFrame;
        }
    }

    @Override
    public final b_2 buildHeader()
    {
        e image = new e(this.ribbon);
        image.a(ah.e);
        // The header pairs the ribbon image with a row showing the score, whereas buildDetail
        // shows only the frame.
        ComparisonRow comparison = new ComparisonRow(this.game, false, false, true, false, false);
        comparison.setLeftValues(this.score, 1);
        LayoutTable table = new LayoutTable(this.game);
        table.c(image).c(50.0F);
        table.o();
        table.c(comparison).h(-5.0F);
        return table;
    }

    @Override
    public final b_2 buildDetail()
    {
        e image = new e(this.frame);
        image.a(ah.e);
        LayoutTable table = new LayoutTable(this.game);
        table.c(image).c(50.0F);
        return table;
    }
}
