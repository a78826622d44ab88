/* Stand-in for the game engine native library megjb: App loads it at start; it holds nothing. */
