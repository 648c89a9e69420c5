/*
 * Builds one cell per grid position at index x + y * width, then links each cell to its in-grid
 * neighbors in all eight directions; GridConfig.setSize must run first.
 */
package com.renriren.games.gamelib.position;

public class Board<Infos> {

	public Cell<Infos>[] cells;

	@SuppressWarnings("unchecked")
	public Board() {
		// create one cell per position, without infos
		cells = new Cell[GridConfig.cellCount];

		for (int i = 0; i < GridConfig.width; i++) {
			for (int j = 0; j < GridConfig.height; j++) {
				Position curPos = Position.of(i, j);
				int index = GridConfig.indexOf(curPos);
				Cell<Infos> cell = new Cell<Infos>(curPos, null);
				cells[index] = cell;
			}
		}

		// link to neighbors
		DirectionIterator iter = Direction.getIterator();
		for (int i = 0; i < GridConfig.cellCount; i++) {
			while (iter.hasNext()) {
				Direction d = iter.next();
				Position nPos = cells[i].pos.plus(d.toPosition());
				if (GridConfig.isInside(nPos))
					cells[i].link(d, cells[GridConfig.indexOf(nPos)]);
			}
			// The single iterator is shared by all cells, so it is rewound for the next cell.
			iter.reset();
		}

	}

}
