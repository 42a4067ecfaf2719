/*
 * Supplies the two views of a rank achievement. The header is the rank header image inside a
 * layout table. The detail is a row of animated sprites, one for each entry of the character
 * definition's sprites collection, each drawn from that entry's bottom-facing animation.
 */
package com.symeto.SymeTo.achievement.view;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.utils.ah;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.ui.AnimatedSprite;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameScreen;

import java.util.HashMap;
import java.util.Iterator;

public final class RankView extends AchievementView
{
    private GameScreen game;
    private CharacterDef manager;

    public RankView(GameScreen game, CharacterDef manager)
    {
        this.game = game;
        this.manager = manager;
    }

    @Override
    public final b_2 buildHeader()
    {
        e header = new e(this.game.loader.resources.rankImages.headerImage);
        header.a(ah.e);
        LayoutTable table = new LayoutTable(this.game);
        table.c(header).c(60.0F);
        return table;
    }

    @Override
    public final b_2 buildDetail()
    {
        p row = new p();
        // Each element is cast to a map keyed by Direction, and only its BOTTOM entry is read.
        Iterator iterator = this.manager.sprites.j();

        while(iterator.hasNext())
        {
            HashMap animations = (HashMap)iterator.next();
            AnimatedSprite sprite = new AnimatedSprite((a_2)animations.get(Direction.BOTTOM), 0);
            sprite.a(4);
            sprite.a(ah.d);
            // Assigned after construction, so it replaces whatever frame position the constructor
            // set up from its 0 argument.
            sprite.frameIndex = 60;
            row.a(sprite);
        }

        LayoutTable table = new LayoutTable(this.game);
        table.c(row).b(65.0F).h(-35.0F);
        return table;
    }
}
