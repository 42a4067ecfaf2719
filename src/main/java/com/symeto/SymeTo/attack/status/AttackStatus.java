/*
 * Builds the status entry for stage i: a name with i appended, an attack value of 0, and both
 * descriptions looked up from the loaded message strings.
 */
package com.symeto.SymeTo.attack.status;

import com.symeto.SymeTo.direction.StatType;
import com.symeto.GameScreen;

public final class AttackStatus extends StatusData{

	public AttackStatus(final GameScreen g, int i){
		setName("attack-status-key-" + i);
		setValue(StatType.ATTACK, 0);
		setSimpleDescription(
			g.loader.messages.strings.get("statusChange-simpleDescription-attack"));
		setDescription(g.loader.messages.strings.get("statusChange-description-attack"));
	}
}
