#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform vec2 dir;
uniform float resolution;
uniform float radius;
void main() {
vec2 s = dir * radius / resolution;
vec4 sum = texture2D(u_texture, v_texCoords - 4.0*s) * 0.0162
+ texture2D(u_texture, v_texCoords - 3.0*s) * 0.0540
+ texture2D(u_texture, v_texCoords - 2.0*s) * 0.1216
+ texture2D(u_texture, v_texCoords - s) * 0.1945
+ texture2D(u_texture, v_texCoords) * 0.2270
+ texture2D(u_texture, v_texCoords + s) * 0.1945
+ texture2D(u_texture, v_texCoords + 2.0*s) * 0.1216
+ texture2D(u_texture, v_texCoords + 3.0*s) * 0.0540
+ texture2D(u_texture, v_texCoords + 4.0*s) * 0.0162;
gl_FragColor = v_color * sum;
}
