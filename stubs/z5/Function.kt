// Stand-in for Kotlin's function marker.
package z5

interface q_2
