package com.renriren.games.gamelib.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Grid positions: a cell's index is the one the board stores it at, and fromIndex gives the cell back. */
public class PositionTest {

    @Test
    public void onAGridWiderThanTallEachCellHasItsOwnIndex() {
        GridConfig.setSize(5, 4);
        Position endOfFirstRow = Position.of(4, 0), startOfSecondRow = Position.of(0, 1);
        assertNotEquals(0, Position.comparator().compare(endOfFirstRow, startOfSecondRow));
        assertEquals(GridConfig.indexOf(endOfFirstRow), endOfFirstRow.index);
        assertEquals(endOfFirstRow, Position.fromIndex(4));
    }
}
