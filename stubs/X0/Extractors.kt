// Stand-in for the media library's extractors factory.
package X0

interface e_2
