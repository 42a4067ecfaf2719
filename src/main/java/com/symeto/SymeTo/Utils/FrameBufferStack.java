/*
 * Keeps a stack of c instances. push calls c.d() when the stack is not empty and then calls c() on
 * the new top. pop calls c.d() and then calls c() on whatever is uncovered.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.graphics.glutils.c;

import java.util.Stack;

public final class FrameBufferStack {
	public Stack<c> stack;
	
	public FrameBufferStack() {
		stack = new Stack<c>();
	}
	
	public final void push(c target) {
		if (!stack.isEmpty()) {
			stack.peek();
			c.d();
		}
		stack.push(target).c();
	}
	
	public final void pop() {
		// Popping an empty stack throws EmptyStackException, so each pop needs an earlier push.
		stack.pop();
		c.d();
		if (!stack.isEmpty()) {
			c top = stack.peek();
			top.c();
		}
	}
}
