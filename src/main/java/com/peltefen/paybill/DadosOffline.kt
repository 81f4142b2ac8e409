/*
 * Keeps JSON text in the app's private storage, one file per id, named after the id with a .json
 * suffix. gravarFile replaces the file's contents, and lerFile returns its first line, or "[]"
 * when the file is missing or empty. criarPasta only creates the hiddenFolder2 directory and does
 * not use its id or data arguments.
 */
package com.peltefen.paybill

import android.content.Context
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class DadosOffline {

    fun gravarFile(id:String, dados:String, context: Context){
        try {
            val outputStream = context.openFileOutput("$id.json", Context.MODE_PRIVATE)
            OutputStreamWriter(outputStream).use { it.write(dados) }
        }catch (e:Exception){
            e.printStackTrace()
            Log.i("TESTE",e.toString())
        }
    }

    fun lerFile(id:String,context: Context):String{
        // Default for a missing file (openFileInput throws FileNotFoundException, an IOException)
        // and for an empty one.
        var resultJson = "[]"

        try {
            val inputStream: InputStream = context.openFileInput("$id.json")

            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            // Only the first line is read, so data containing line breaks comes back cut off.
            resultJson = bufferedReader.use { it.readLine() } ?: "[]"
        }catch (e:IOException){
            e.printStackTrace()
        }

        return resultJson

    }

    fun criarPasta(id:String, dados:String, context: Context){
        try {
            val folder = File(context.filesDir.absolutePath.toString(), "hiddenFolder2")
            if (!folder.exists()) {
                folder.mkdir()
            }
        }catch (e:Exception){
            e.printStackTrace()
            Log.i("TESTE",e.toString())
        }
    }

}
