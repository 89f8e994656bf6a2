// Stand-in for obfuscated outside code, which no registry serves here: the app's Application superclass.
package pew.wm.tgpkzijve

import android.app.Application

open class IfdeahEawdmfiqyqw(value: Int) : Application()
