/*
 * An ArrayList of PuzzlePack entries with no members of its own.
 */
package com.renriren.sports.utils.sql;

import java.util.ArrayList;

public final class PuzzlePackList extends ArrayList<PuzzlePack>
{
}
