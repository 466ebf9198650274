// Stand-in for the media library's data sources.
package A0

interface r_2

interface s
