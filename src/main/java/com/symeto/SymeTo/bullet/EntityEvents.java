package com.symeto.SymeTo.bullet;

/**
 * The entity callbacks under the name the scatter patterns use; the same kinds as in Callbacks.
 */
public interface EntityEvents {
    abstract class DualArgCallback extends Callbacks.DualArgCallback {
        @Override
        public void onHit(com.symeto.SymeTo.enemy.attack.PatternEnemy enemy, com.symeto.SymeTo.bullet.entity.ManagedEntity entity) {
            handle(enemy, entity);
        }

        /** The hit under the scatter patterns' name: the enemy and the group member that hit it. */
        public void handle(com.symeto.SymeTo.enemy.attack.PatternEnemy enemy, com.symeto.SymeTo.bullet.group.GroupMember member) {
        }
    }
}
