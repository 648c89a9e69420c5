/*
 * Builds a tile grid of rectangular rooms, joins touching rooms with two-tile doorways, and gives
 * each room a set of population ids. generateGrid places a fixed layout and generateRandom grows
 * rooms outward from a top-centre room. Both reset every list, scan all room pairs through
 * connectRooms to fill doorways and connections, and finish with assignPopulations. The grid is
 * indexed [y][x], and each room owns a roomWidth by roomHeight block whose origin is its top-left
 * tile. computeTileType and getTileName read the finished grid to pick wall tile names.
 */
package com.renriren.games.gamelib.gamestates;

import com.renriren.games.gamelib.common.Pair;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Random;

public class DungeonGenerator {
	public static int roomWidth = 8;
	public static int roomHeight = 11;
	/** 0 - empty, 1 - wall, 2 - room origin, 3 - floor, 4 to 11 - door tiles **/
	public int[][] grid;
	/**
	 * Computed once per instance from the static room size, giving a 16 by 33 map with the default
	 * values: two rooms across and three down.
	 */
	public int mapWidth = 2*roomWidth, mapHeight =3*roomHeight;
	public LinkedList<Point2> rooms;
	/**
	 * Each entry pairs a doorway position (x, y) with the edge between the two rooms it joins.
	 */
	public LinkedList<Pair<Pair<Integer, Integer>, Edge>> doorways;
	/**
	 * Holds both directions of every linked pair, because Edge equality is ordered.
	 */
	public LinkedList<Edge> connections;
	/**
	 * Maps a room origin to its set of population ids, each in 0..populationCount-1.
	 */
	public LinkedList<Pair<Point2, HashSet<Integer>>> populations;
	public int populationCount = 5;

	private boolean canPlaceRoom(int ex, int why) {
		// The footprint must end strictly inside the grid, so in a 16-wide map the origin x is at
		// most 7. Every footprint tile must also still be 0.
		if (ex < 0 || why < 0 || ex + roomWidth >= grid[0].length || why + roomHeight >= grid.length
				|| grid[why][ex] == 2) {
			return false;
		}
		for (int i = 0; i < roomWidth; i++) {
			for (int j = 0; j < roomHeight; j++) {
				if (grid[why + j][ex + i] != 0) {
					return false;
				}
			}
		}
		return true;
	}
	
	private boolean inBounds(int ex, int why) {
		return !(ex < 0 || why < 0 || ex >= grid[0].length || why >= grid.length);
 	}
	
	private boolean isWalkable(int ex, int why) {
		// True for in-bounds tiles that are neither empty nor floor, so walls, room origins and
		// door tiles all count.
		return !(!inBounds(ex, why) || grid[why][ex] == 0 || grid[why][ex] == 3);
	}
		
	private boolean isDoor(int ex, int why) {
		// True only for floor tiles (value 3); out-of-bounds positions give false.
		return inBounds(ex, why) ? grid[why][ex] == 3 : false;
	}

	/**
	 * Shared by all instances and replaced by each generate call.
	 */
	static Random random;
	
	public static void main(String[] args) {
		DungeonGenerator maze = new DungeonGenerator();
    	maze.generateGrid();
    	maze.printDungeon();
	}
	
	private void setIfEmpty(int y, int x, int i) {
		// Earlier values win, so a wall tile that two rooms share keeps whatever was written
		// first.
		grid[y][x] = grid[y][x] == 0 ? i : grid[y][x];
	}

	// Carves a two-tile doorway between adjacent rooms and returns its position, or null
	private Pair<Integer, Integer> connectRooms(int smallX, int smallY, int bigX, int bigY) {
		// The swaps below reorder the pair so that small is the room lower down or further right
		// before the door is cut.
		if (smallY == bigY-roomHeight) {
			return connectRooms(bigX, bigY, smallX, smallY);
		} if (smallX == bigX-roomWidth) {
			if (bigY != smallY-roomHeight) {
				return connectRooms(bigX, bigY, smallX, smallY);
			} else {
				return null;
			}
		}
		// Vertical neighbours: the door covers columns doorPosition and doorPosition+1 on the
		// upper room's bottom wall (row smallY-1) and on the lower room's top wall. Rooms at (4,0)
		// and (0,11) overlap by 4 columns, get door column 5 with tiles at x 5 and 6 on rows 10
		// and 11, and return (5, 11).
		if (smallY == bigY + roomHeight) {
			int doorPosition = pickDoorPosition(smallX, bigX, roomWidth);
			if (doorPosition == -1)
				return null;
			grid[smallY - 1][doorPosition] = 4;
			grid[smallY - 1][doorPosition + 1] = 5;
			grid[smallY][doorPosition] = 6;
			grid[smallY][doorPosition + 1] = 7;
			return new Pair<Integer, Integer>(doorPosition, smallY);
		}
		// Horizontal neighbours: the door covers rows doorHeight and doorHeight+1 in the left
		// room's right wall and the right room's left wall. Rooms at (0,11) and (8,11) get a
		// doorHeight from 12 to 19.
		if (smallX == bigX + roomWidth) {
			int doorHeight = pickDoorPosition(smallY, bigY, roomHeight);
			if (doorHeight == -1 || doorHeight == -1) {
				return null;
			} else {
				grid[doorHeight][smallX - 1] = 8;
				grid[doorHeight + 1][smallX - 1] = 9;
				grid[doorHeight][smallX] = 10;
				grid[doorHeight + 1][smallX] = 11;
				return new Pair<Integer, Integer>(smallX, doorHeight);
			}
		}
		return null;
	}
	
	private void placeRoom(int x, int y, boolean tryToConnect) {
		// Records the origin before any recursion, so rooms are listed in placement order.
		rooms.add(new Point2(x, y));
		// Interior first, then the perimeter; setIfEmpty leaves tiles already written by other
		// rooms as they are.
		for (int i = 1; i < roomWidth- 1; i++) {
			for (int j = 1; j < roomHeight - 1; j++) {
				setIfEmpty(y + j, x + i, 3);
			}
		}
		for (int i = 0; i < roomWidth; i++) {
			setIfEmpty(y + roomHeight - 1, x + i, 1);
			setIfEmpty(y, x + i, 1);
		}
		for (int i = 0; i < roomHeight; i++) {
			setIfEmpty(y + i, x + roomWidth - 1, 1);
			setIfEmpty(y + i, x, 1);
		}
		// Overwrites the top-left corner unconditionally to mark the room origin.
		grid[y][x] = 2;
		if (tryToConnect) {
			boolean success = false;
			// Each pass tries one randomly shifted neighbour above, below, left and right. The
			// non-short-circuit | makes all four attempts run even after one succeeds. Any success
			// recurses through tryPlaceRoom, and passes repeat until one places nothing.
			do {
				// With the default sizes the horizontal shift is in -4..4 and the vertical shift
				// below is in -7..7.
				int changeX = random.nextInt(roomWidth - 1 - 2) * (random.nextBoolean() ? 1 : -1);
				success = tryPlaceRoom(x + changeX, y - roomHeight, x, y) | tryPlaceRoom(x + changeX, y + roomHeight, x,y);
				int changeY = random.nextInt(roomHeight - 1 - 2)
						* (random.nextBoolean() ? 1 : -1);
				success = success | tryPlaceRoom(x - roomWidth, y + changeY, x, y)
						| tryPlaceRoom(x + roomWidth, y + changeY,	x,y);
			} while (success);
		}
	}
	
	// Random door offset inside the overlap of two spans, or -1 when the overlap is too small
	private int pickDoorPosition(int bottomHeight, int bigY, int roomHeight) {
		// Overlap length of the two spans once they are ordered; the recursive call recomputes it
		// after the swap.
		int maxDoor = bottomHeight + roomHeight - bigY;
		if (bottomHeight > bigY) {
			return pickDoorPosition(bigY, bottomHeight, roomHeight);
		}
		// At least four overlapping tiles are needed so the two-tile door stays clear of the
		// corners.
		if (maxDoor - 3 <= 0) {
			return -1;
		}
		// Returns a start in bigY+1..bigY+overlap-3. Spans starting at 0 and 4 with length 8
		// overlap by 4 and always return 5.
		return random.nextInt(Math.abs(maxDoor) - 3) + bigY + 1;
	}
	
	private boolean tryPlaceRoom(int tx, int ty, int sx, int sy)  {
		if (!canPlaceRoom(tx, ty)) {
			return false;
		}
		placeRoom(tx, ty, true);
		return true;
	}
	
	 public void generateRandom() {
	    	grid = new int[mapHeight][mapWidth];
	    	random = new Random();
	    	rooms = new LinkedList<>();
	    	doorways = new LinkedList<>();
	    	connections = new LinkedList<>();
	    	populations = new LinkedList<>();

			// Starts the top row at x 4, the horizontal centre; placeRoom then fills the rest of
			// the map recursively.
			placeRoom((mapWidth - roomWidth)/2, 0, true);


	        // Visits every ordered pair; skipping pairs already recorded in either direction keeps
	        // one doorway per adjacent pair.
	        for (Point2 ds : rooms) {
	        	for (Point2 ds1 : rooms) {
	        		Edge edge = new Edge(ds, ds1);
	        		Edge oppEdge = new Edge(ds1, ds);
	        		if (connections.contains(edge) || connections.contains(oppEdge)) continue;
	        		if (ds == ds1) continue;
	        		Pair<Integer, Integer> connection = connectRooms(ds.x, ds.y, ds1.x, ds1.y);
	        		if (connection != null) {
						doorways.add(new Pair<>(connection, edge));
						connections.add(edge);
						connections.add(oppEdge);
					}
				}
	        }

	        assignPopulations();
	 }
	 
	    public void generateGrid() {
	    	grid = new int[mapHeight][mapWidth];
	    	random = new Random();
	    	rooms = new LinkedList<>();
	    	doorways = new LinkedList<>();
	    	connections = new LinkedList<>();
	    	populations = new LinkedList<>();
			// Fixed layout: one room at (4,0) spanning the two below it, then rows at y 11 and 22
			// with rooms at x 8 and 0, five rooms in total.
			placeRoom(roomWidth / 2, 0, false);
	    	for (int i = roomHeight; i < mapHeight - roomHeight + 1; i += roomHeight) {
	    		for (int j = mapWidth - roomWidth; j >= 0; j -= roomWidth) {
	    			placeRoom(j, i, false);
	    		}
	    	}
			// Reverses the list, so connection scanning and population picking see the rooms in
			// reverse placement order.
			LinkedList<Point2> tmpRooms = rooms;
	    	rooms = new LinkedList<>();
	    	for (Point2 ds : tmpRooms) {
	    		rooms.addFirst(ds);
	    	}
	        for (Point2 ds : rooms) {
	        	for (Point2 ds1 : rooms) {
	        		Edge edge = new Edge(ds, ds1);
	        		Edge oppEdge = new Edge(ds1, ds);
	        		if (connections.contains(edge) || connections.contains(oppEdge)) continue;
	        		if (ds == ds1) continue;
	        		Pair<Integer, Integer> connection = connectRooms(ds.x, ds.y, ds1.x, ds1.y);
	        		if (connection != null) {
						doorways.add(new Pair<>(connection, edge));
						connections.add(edge);
						connections.add(oppEdge);
					}
				}
	        }

	        assignPopulations();
	    }
	    
	    public String getTileName(int x, int y) {
	    	String[] tileNames = {
	    			"_MUR",
	    			"_MURLEFT",
	    			"_MURTOP",
	    			"_MURRIGHT",
	    			"_MURBOTTOM",
	    			"_MURCOINBOTTOMLEFT",
	    			"_MURCOINBOTTOMRIGHT",
	    			"_MURCOINTOPLEFT",
	    			"_MURCOINTOPRIGHT",
	    			"_PORTELEFT2",
					"_PORTERIGHT2",
					"_PORTELEFT1",
					"_PORTERIGHT1",
					"_PORTEBOTTOM1",
					"_PORTETOP1",
					"_PORTEBOTTOM2",
					"_PORTETOP2",
	    	};
	    	
	    	// computeTileType returns a value in 0..8, which is used directly as the index.
	    	return tileNames[computeTileType(x, y)];
	    }
	    
	    // Picks a wall tile type from the neighbouring wall and floor tiles
	    public int computeTileType(int x, int y) {
	    	// Corner cases are tested before straight walls, so a tile that matches both gets a
	    	// corner type (5 to 8).
	    	if (isWalkable(x + 1, y) && isWalkable(x, y + 1) && isDoor(x + 1, y + 1)) {
	    		return 7;
	    	}
	    	if (isWalkable(x + 1, y) && isWalkable(x, y - 1) && isDoor(x + 1, y - 1)) {
	    		return 5;
	    	}
	    	if (isWalkable(x - 1, y) && isWalkable(x, y - 1) && isDoor(x - 1, y - 1)) {
	    		return 6;
	    	}
	    	if (isWalkable(x - 1, y) && isWalkable(x, y + 1) && isDoor(x - 1, y + 1)) {
	    		return 8;
	    	}
	    	// Straight cases: floor on one side and non-floor tiles on both perpendicular sides
	    	// give types 1 to 4; anything else is 0.
	    	if (isDoor(x + 1, y) && isWalkable(x, y + 1) && isWalkable(x, y - 1)) {
	    		return 1;
	    	}
	    	if (isDoor(x - 1, y) && isWalkable(x, y + 1) && isWalkable(x, y - 1)) {
	    		return 3;
	    	}
	    	if (isDoor(x, y + 1) && isWalkable(x + 1, y) && isWalkable(x - 1, y)) {
	    		return 2;
	    	}
	    	if (isDoor(x, y - 1) && isWalkable(x + 1, y) && isWalkable(x - 1, y)) {
	    		return 4;
	    	}
	    	
	    	return 0;
	    }
	    
	    public void assignPopulations() {
	    	HashSet<Point2> populationAssigned = new HashSet<>();
	    	populations.clear();
	    	HashSet<Point2> occupied = new HashSet<>();
	    	// First pass: seeds up to populationCount distinct random rooms. Picking an occupied
	    	// room undoes the increment and retries, and the break ends the pass once every room
	    	// is occupied.
	    	for (int i = 0; i < populationCount; i++) {
	    		if (occupied.size() == rooms.size()) {
	    			break;
				}
	    		int roomId = random.nextInt(rooms.size());
				Point2 room = rooms.get(roomId);
				if (occupied.contains(room)) {
					--i;
					continue;
				}
				occupied.add(room);
	    		HashSet<Integer> populationshits = new HashSet<>();
	    		// Each seed gets its own index plus one random id, so its set holds one or two
	    		// ids.
	    		populationshits.add(i % populationCount);
	    		populationshits.add(random.nextInt(populationCount));
	    		populations.add(new Pair<Point2, HashSet<Integer>>(room, populationshits));
				populationAssigned.add(room);
			}		
	    	
	    	// Second pass: picks the unassigned room whose linked, already populated neighbours
	    	// carry the most ids, and breaks non-zero ties by coin flip. The loop ends once every
	    	// room has an entry.
	    	while (populations.size() != rooms.size()) {
	    		Point2 room = null;
	    		int maxConnections = 0;
	    		for (Point2 ds : rooms) {
	    			if (populationAssigned.contains(ds)) {
	    				continue;
					}
	    			int totalConnections = 0;
	    			// connections holds both directions, so each populated neighbour is counted
	    			// twice; a neighbour with two ids adds 4.
	    			for (Edge edge : connections) {
	    				if (edge.from.equals(ds) || edge.to.equals(ds)) {
	    					for (Pair<Point2, HashSet<Integer>> ds1 : populations) {
	    						if (edge.from.equals(ds1.first) || edge.to.equals(ds1.first)) {
	    							totalConnections += ds1.second.size();
	    						}
							}
						}
					}
	    			if (totalConnections > maxConnections || totalConnections != 0 && totalConnections == maxConnections && random.nextBoolean()) {
	    				maxConnections = totalConnections;
	    				room = ds;
					}
				}
	    		// The chosen room inherits the union of its populated neighbours' ids.
	    		HashSet<Integer> populationHits = new HashSet<>();
				int parse = 0;
				for (Edge edge : connections) {
					if (edge.from.equals(room) || edge.to.equals(room)) {
						for (Pair<Point2, HashSet<Integer>> ds1 : populations) {
							if (edge.from.equals(ds1.first) || edge.to.equals(ds1.first)) {
								populationHits.addAll(ds1.second);
								++parse;
							}
						}
					}
				}
				if (parse == 1)
					populationHits.add(random.nextInt(populationCount));
				// Ensures at least two ids: a set with a single id keeps drawing until a different
				// id is added.
				while (populationHits.size() == 1) {
					populationHits.add(random.nextInt(populationCount));
				}
				// A set that holds every id loses one random id; because all ids are present, the
				// removal always takes one out.
				if (populationHits.size() == populationCount) {
					populationHits.remove(random.nextInt(populationCount));
				}
				// An empty set adds nothing, and the loop makes another pick.
				if (!populationHits.isEmpty()) {
					populations.add(new Pair<Point2, HashSet<Integer>>(room, populationHits));
					populationAssigned.add(room);
				}
	    	}
			
	    }
	    
	    public void printDungeon() {
	    	System.out.println("populations.length = " + populations.size());
	    	System.out.println("rooms.size = " + rooms.size());

	    	System.out.println("populations.length = " + populations.size());
	    	System.out.println("rooms.size = " + rooms.size());
	    	
	    	for (Pair<Point2, HashSet<Integer>> ds : populations) {
	    		System.out.print("room : " + ds.first + "   ");
	    		for (int ex : ds.second)
	    			System.out.print(ex + ", ");
	    		System.out.println();
	    	}
	    	// Draws the grid row by row: a space for empty, '.' for floor, and '#' for walls,
	    	// origins and doors.
	    	for (int i = 0; i < mapHeight; i++) {
	    		for (int j = 0; j < mapWidth; j++) {
	    			if (0 == grid[i][j]) {
	    				System.out.print(" ");
	    			} else if (3 == grid[i][j]) {
	    				System.out.print(".");
	    			} else {
						System.out.print("#");
					}
	    		}
	    		System.out.println("");
	    	}
	    }
}
