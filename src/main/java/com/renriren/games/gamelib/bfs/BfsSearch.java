/*
 * Breadth-first search over SearchState values, keeping one frontier list per depth: each move is
 * applied to a fresh copy, states already in the seen set are skipped, and the first solved state
 * is traced back through parent nodes into its move list. search returns null once no new states
 * remain.
 */
package com.renriren.games.gamelib.bfs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class BfsSearch<State extends SearchState<State,Move>,Move> {
	
	public class Node2 {
		public Node2 parent;
		public Move move;
		public State state;
		
		public  Node2(Node2 parent,Move move,State state) {
			this.parent=parent;
			this.move=move;
			this.state=state;
		}
	}
	
	State start;

	private LinkedList<Move> buildPath(Node2 node) {
		LinkedList<Move> path=new LinkedList<>();
		while (node!=null) {
			// push adds at the head, so walking from child to root yields the moves root-first;
			// the root's null move is left out.
			if (node.move!=null) path.push(node.move);
			node=node.parent;
		}
		return path;
	}
	
	public BfsSearch(State start) {
		this.start=start;
	}
	
	public LinkedList<Move> search() {
		Set<State> all=new HashSet<>();
		
		List<Node2> current=new ArrayList<>();
		List<Node2> next;
		
		current.add(new Node2(null, null, start));
		
		while(current.size()!=0) {
			next=new ArrayList<>();
			for (Node2 node : current) {
				List<Move> moves=node.state.moves();
				for (Move m:moves) {
					State s=node.state.copy();
					if (s.apply(m)) continue;
					if (all.contains(s)) continue;
					all.add(s);
					Node2 n=new Node2(node,m,s);
					if (s.isSolved()) return buildPath(n);
					next.add(n);
				}
			}
			current=next;
		}
		return null;
	}
	
}
