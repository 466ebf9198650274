// Stand-in for the sign-in library's connection result.
package a3

data class a_2(val statusCode: Int)
