// Stand-in for the activity library's result.
package P2

class b_2(val h: Any?)
