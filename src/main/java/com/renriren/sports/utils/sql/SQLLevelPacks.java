/*
 * Gives a list of DanceTypes its own type, adding no members.
 */
package com.renriren.sports.utils.sql;

import java.util.ArrayList;

import model.DanceTypes;

public final class SQLLevelPacks extends ArrayList<DanceTypes>{
}
